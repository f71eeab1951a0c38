package photo

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.tasks.PictureResultListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.home.HomeFragment

/**
 * The photo grid of the fuel and point-of-interest form: the picked photos, then an "add" tile while
 * fewer than selectMax are picked. The add tile opens the picker, whose result goes to
 * onAddPicClickListener.
 */
class PhotoAdapter(context: Context?, @JvmField var selectMax: Int) : RecyclerView.Adapter<PhotoAdapter.Holder>() {

    /** The picked photos, as the picker hands them over. */
    @JvmField
    var items: ArrayList<LocalMedia> = ArrayList()

    /** The selection the picker opens with. */
    val selected: ArrayList<LocalMedia> get() = items

    var onAddPicClickListener: PictureResultListener? = null

    private val tileSize = context?.let { DensityUtil.dip2px(it, 72f) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int = if (items.size < selectMax) items.size + 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(tileSize, tileSize)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == items.size) {
            holder.image.setImageResource(R.drawable.ic_add_photo)
            holder.image.setOnClickListener { onAddPicClickListener?.let { HomeFragment.openPhotoPicker(it.fragment) } }
        } else {
            holder.image.setOnClickListener(null)
            PictureImageEngine.loadGridImage(holder.image.context, items[position].availablePath, holder.image)
        }
    }
}
