/*
 * Coroutine body that loads one page of trips, five per page, for a start and end filter and
 * returns the results through shared Ref holders. invoke makes a fresh copy and runs invokeSuspend
 * once. invokeSuspend builds the list URL, fetches and decodes a TripListResponse, and puts the
 * trips in tripsHolder. It then sets hasMoreHolder when another page remains and sets
 * successHolder from whether an error was recorded. All holders are set by the time invoke
 * returns, because invokeSuspend never suspends.
 */
package app.trip;

import network.ApiClient;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import tormeto.model.Page;
import tormeto.model.TripListResponse;

public final class TripListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as a String; a null start or end makes the checks in invokeSuspend throw.
     */
    public final ObjectRef startHolder;
    public final ObjectRef endHolder;
    public final int pageNum;
    public final ObjectRef tripsHolder;
    /**
     * Only ever set to true here. When no further page exists, or the request fails, it keeps
     * whatever value it had before.
     */
    public final BooleanRef hasMoreHolder;
    public final BooleanRef successHolder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        TripListCoroutine coroutine = (TripListCoroutine) this.create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        return new TripListCoroutine(startHolder, endHolder, pageNum, tripsHolder,
                hasMoreHolder, successHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Triple outcome;
        // 1. 初始化请求参数
        final String start = (String) startHolder.element;
        final String end = (String) endHolder.element;

        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");

        // start and end are inserted as given. For example, pageNum 2 gives
        // "pageSize=5&pageNum=2&start=...&end=...". The page size of 5 matches the one used for
        // hasMore below and in TripPageUpdater.
        String specificURL = "api/tax-mile-app/trip/list?pageSize=" + "5" + "&pageNum=" + pageNum
                + "&start=" + start + "&end=" + end;
        try {
            // 2. 调用 API
            Intrinsics.checkNotNullParameter(specificURL, "specificURL");
            String responseData = ApiClient.get("tripList", specificURL, true);
            // 反序列化响应
            Json jsonParser = ApiClient.json;
            TripListResponse tripList = (TripListResponse) jsonParser.decodeFromString(
                    TripListResponse.Companion.serializer(), responseData);
            // Triple of the trips, the page info and the error text, where "" marks success.
            outcome = new Triple(tripList.getData(), tripList.getPage(), "");
        } catch (Exception e) {
            String error = e.getMessage();
            // On any exception the trips and page are null and the message is recorded. A null
            // message becomes "null", which is non-empty, so success is false.
            outcome = new Triple(null, null, String.valueOf(error));
        }
        // 3. 更新 holder
        tripsHolder.element = outcome.getFirst();

        // 4. 判断 hasMore
        Page page = (Page) outcome.getSecond();
        if (page != null) {
            // More pages exist while the total exceeds the page number times 5, using the page
            // number the server reports. For example, with total 12, page 2 gives 12 > 10 (more),
            // while page 3 gives 12 > 15 (no more).
            if (page.getTotal() > page.getPageNum() * 5) {
                hasMoreHolder.element = true;
            }
        }
        // 5. 判断是否成功
        String error = (String) outcome.getThird();
        boolean isSuccess = error.isEmpty();
        successHolder.element = isSuccess;
        return Unit.INSTANCE;
    }

    public TripListCoroutine(ObjectRef startHolder, ObjectRef endHolder, int pageNum,
                             ObjectRef tripsHolder, BooleanRef hasMoreHolder,
                             BooleanRef successHolder, Continuation completion) {
        super(2, completion);
        this.startHolder = startHolder;
        this.endHolder = endHolder;
        this.pageNum = pageNum;
        this.tripsHolder = tripsHolder;
        this.hasMoreHolder = hasMoreHolder;
        this.successHolder = successHolder;
    }
}
