/*
 * Holds three required int paging values, total, pageSize and pageNum, that PageSerializer reads
 * and writes. The constructor checks a mask of seen properties, and writeSelf writes the values
 * back at descriptor indices 0, 1 and 2 in the order total, pageSize, pageNum. That order must
 * stay the same as the descriptor and the decode loop in PageSerializer. Only total and pageNum
 * have getters.
 */
package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Page {
    public static final PageCompanion Companion = new PageCompanion();
    private final int pageNum;
    private final int pageSize;
    private final int total;

    /**
     * Parameters follow descriptor order, not field order; seenFields 6 (pageSize and pageNum
     * only) fails because 6 & 7 is 6.
     */
    public Page(int seenFields, int total, int pageSize, int pageNum) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, PageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.total = total;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    /**
     * The caller opens and closes the structure on output; this method only writes the three
     * elements.
     */
    public static final void writeSelf(Page self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.total);
        output.encodeIntElement(serialDesc, 1, self.pageSize);
        output.encodeIntElement(serialDesc, 2, self.pageNum);
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page page = (Page) obj;
        if (this.total != page.total) {
            return false;
        }
        if (this.pageSize != page.pageSize) {
            return false;
        }
        if (this.pageNum != page.pageNum) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: total 100, pageSize 10, pageNum 2 gives (100*31 + 10)*31 + 2 = 96412.
        return Integer.hashCode(this.pageNum) + ((Integer.hashCode(this.pageSize) + (Integer.hashCode(this.total) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Page(total=" + this.total + ", pageSize=" + this.pageSize + ", pageNum=" + this.pageNum + ")";
    }
}
