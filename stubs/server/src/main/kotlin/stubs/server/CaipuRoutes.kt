package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * Recipes module (module_caipu): home categories, recipes paged by category or searched by title,
 * videos, classes, hot words, details and comments, from data/caipu.json; and the user backend's
 * task center, whose coins, balance, timers, browse shares, boxes and new-user package are kept
 * in [CaipuState] so that what is taken shows in the next view.
 */
private val caipu: JsonObject by lazy { StubServer.data("caipu.json").asJsonObject }
private fun arr(name: String): JsonArray = caipu.getAsJsonArray(name)
private val recipes: List<JsonObject> get() = arr("recipes").map { it.asJsonObject }
private fun JsonObject.s(name: String): String = get(name)?.asString ?: ""

private fun ok(busData: Any?, extra: Map<String, Any> = emptyMap()) =
    mapOf("code" to 200, "msg" to "ok", "data" to mapOf("busData" to busData) + extra)

/** A recipe as a list item. */
private fun item(r: JsonObject) = mapOf(
    "contentId" to r["contentId"].asLong, "title" to r.s("title"), "imageUrl" to "http://img.caipu.example/${r.s("contentId")}.jpg",
    "header" to avatar(r.s("userName")), "userName" to r.s("userName"),
    "likeCount" to r.s("likeCount")
)

/** One page (pageNum from 1, pageSize) of [all] and whether more follow. */
private fun page(all: List<JsonObject>, r: Request): Map<String, Any> {
    val size = r.int("pageSize", 20).coerceAtLeast(1)
    val from = (r.int("pageNum", 1).coerceAtLeast(1) - 1) * size
    return ok(all.drop(from).take(size).map(::item), mapOf("hasNext" to (all.size > from + size)))
}

private fun avatar(name: String) = "http://img.caipu.example/u/${name.hashCode() and 0xffff}.jpg"
private fun comments(r: JsonObject) = r.getAsJsonArray("comments").map { it.asJsonArray.map { v -> v.asString } }

/** "name amount,name amount" as the detail's ingredient rows. */
private fun materials(list: String) = list.split(",").map { it.split(" ") }.map { mapOf("foodName" to it[0], "foodNumUnit" to it[1]) }

private fun recipe(r: Request) = recipes.firstOrNull { it.s("contentId") == r.str("contentId") }
    ?: throw IllegalArgumentException("no recipe ${r.str("contentId")}")

private fun detail(r: JsonObject): Map<String, Any?> {
    val rows = comments(r).map { mapOf("headImg" to avatar(it[0]), "nickName" to it[0], "createTime" to it[1], "content" to it[2]) }
    val image = "http://img.caipu.example/${r.s("contentId")}.jpg"
    return item(r) + mapOf(
        "collect" to false, "clickCount" to r["likeCount"].asInt * 7, "shareCount" to r["favoriteCount"].asInt / 5,
        "video" to r.s("video"), "coverImage" to image, "smallPic" to image, "summary" to r.s("summary"),
        "favoriteCount" to r.s("favoriteCount"), "makeTime" to r.s("makeTime"), "kcal" to r["kcal"].asInt,
        "fat" to r["fat"].asInt, "protein" to r["protein"].asInt,
        "foodMeterial" to (r.s("main") + "," + r.s("seasoning")).split(",").joinToString("、") { it.substringBefore(" ") },
        "contentFoodClassify" to StubServer.gson.toJson(listOf(
            mapOf("classifyName" to "主料", "recipeMaterDTOs" to materials(r.s("main"))),
            mapOf("classifyName" to "调料", "recipeMaterDTOs" to materials(r.s("seasoning"))))),
        "recipeStep" to StubServer.gson.toJson(r.getAsJsonArray("steps").map { mapOf("description" to it.asString, "img" to "") }),
        "comment" to StubServer.gson.toJson(mapOf("total" to rows.size, "rows" to rows))
    )
}

/** The user's figures and the task center's settings; [reset] gives a new user. */
object CaipuState {
    var coins = 0
    var balance: BigDecimal = BigDecimal.ZERO
    /** Each timed coin's next time (ms). */
    val nextTime = LongArray(3)
    /** Coins and shares taken today, which open the boxes. */
    var taken = 0
    var browseWaiting = 0
    val boxOpened = BooleanArray(4)
    var packageTaken = false
    var version = 1
    var multiple = 1
    var errorRate = 0

    init { reset() }

    fun reset() {
        coins = 3680; balance = BigDecimal("12.50"); taken = 0; browseWaiting = 2; packageTaken = false
        version = 1; multiple = 1; errorRate = 0
        boxOpened.fill(false)
        val now = System.currentTimeMillis()
        arr("timers").forEachIndexed { i, t -> nextTime[i] = now + t.asJsonArray[3].asLong * 1000 }
    }

    /** Adds [amount] to the coins ([isCoin] 1) or the balance; a [task] done counts toward the boxes. */
    fun add(isCoin: Int, amount: BigDecimal, task: Boolean = true) {
        if (isCoin == 1) coins += amount.toInt() else balance = balance.add(amount)
        if (task) taken++
    }
}

private fun money(v: BigDecimal) = v.setScale(2).toPlainString()
private fun secondsLeft(i: Int) = ((CaipuState.nextTime[i] - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0).toInt()

private fun taskCenter(): Map<String, Any> = with(CaipuState) {
    val timers = arr("timers").mapIndexed { i, t ->
        val (amount, isCoin) = t.asJsonArray.let { it[0].asString to it[1].asInt }
        mapOf("id" to i + 1, "can_get" to (secondsLeft(i) == 0), "amount" to amount, "count_down" to secondsLeft(i), "is_coin" to isCoin)
    }
    val boxes = arr("boxes").mapIndexed { i, b ->
        val need = b.asJsonArray[0].asInt
        mapOf("id" to "${i + 1}", "need_count" to need, "amount" to b.asJsonArray[1].asString, "is_coin" to b.asJsonArray[2].asInt,
            "status" to if (boxOpened[i]) 3 else if (taken >= need) 2 else 1)
    }
    val recommend = arr("recommend").map { it.asJsonArray }.mapIndexed { i, t ->
        mapOf("img" to "task/r$i.png", "title" to t[0].asString, "sub_title" to t[1].asString, "reward" to t[2].asString, "jump_url" to t[3].asInt)
    }
    val common = arr("common").map { it.asJsonArray }
        .map { mapOf("title" to it[0].asString, "sub_title" to it[1].asString, "jump_url" to it[2].asInt, "img" to it[3].asString) }
    ok(mapOf("coin_balance" to coins, "balance" to money(balance), "error_rate" to errorRate, "inspire_error_rate" to 0,
        "multiple" to multiple, "timer" to timers, "coin_jumps" to arr("jumps"), "fixed_jumps" to arr("jumps"),
        "browse" to mapOf("amount" to if (browseWaiting > 0) "20" else "0", "get_amount" to "20", "wait_count" to browseWaiting,
            "is_coin" to 1, "multiple" to 2, "inspire_error_rate" to 0),
        "banner" to arr("banner"), "box" to boxes, "today_recommend_complete_count" to minOf(taken, 3),
        "today_recommend" to recommend, "enter_position" to arr("jumps").take(2), "common_task" to common))
}

val caipuRoutes = mapOf<String, Handler>(
    "/api/Category/homecatetories" to { _ -> ok(arr("home")) },
    "/api/Article/fooddatabycategory" to { r ->
        page(recipes.filter { r.str("categoryName").let { c -> c.isEmpty() || it.s("category") == c } && it.s("title").contains(r.str("title")) }, r)
    },
    "/api/Video/videolist" to { r -> page(recipes.filter { it.s("video").isNotEmpty() }, r) },
    "/api/Category/catetories" to { _ ->
        ok(arr("classify").map { it.asJsonObject }.map { g ->
            mapOf("name" to g.s("name"), "alias" to g.s("alias"), "imageUrl" to "", "select" to false,
                "children" to g.getAsJsonArray("children").map { c ->
                    mapOf("name" to c.asString, "alias" to c.asString, "children" to emptyList<Any>(),
                        "imageUrl" to "http://img.caipu.example/class/${c.asString.hashCode() and 0xffff}.png", "select" to false)
                })
        })
    },
    "/api/Category/hotsearchcatetories" to { _ -> ok(arr("hot")) },
    "/api/Article/fooddatadetailbyid" to { r -> ok(detail(recipe(r))) },
    "/api/Video/generalcommentinfo" to { r ->
        ok(comments(recipe(r)).map { mapOf("avatar" to avatar(it[0]), "userName" to it[0], "createAt" to it[1], "comment" to it[2]) })
    },
    "/config/cookBook" to { _ -> ok(caipu["float"]) },
    "/config/version" to { _ ->
        val v = CaipuState.version
        ok(mapOf("version_number" to v, "version" to "1.${v - 1}.0", "content" to "1. 新增视频菜谱\n2. 修复已知问题",
            "apk_url" to "apk/caipu-1.${v - 1}.0.apk", "update_type" to 0))
    },
    "/user/userBaseInfo" to { _ ->
        ok(mapOf("headimgurl" to avatar("me"), "balance" to CaipuState.balance.toDouble(), "coin_balance" to CaipuState.coins))
    },
    "/getNewUserView" to { _ -> ok(mapOf("can_get" to !CaipuState.packageTaken, "detail" to mapOf("img" to "gift/newer.png"))) },
    "/gewUserReward" to { _ ->
        check(!CaipuState.packageTaken) { "新手红包已领取" }
        CaipuState.packageTaken = true
        CaipuState.balance = CaipuState.balance.add(BigDecimal("1.88"))
        ok(mapOf("amount" to "1.88"))
    },
    "/task/taskCenterView" to { _ -> taskCenter() },
    "/task/getTimerCoinNew" to { r ->
        val i = r.int("id", 0) - 1
        val t = arr("timers")[i].asJsonArray
        check(secondsLeft(i) == 0) { "还没到领取时间" }
        val amount = BigDecimal(t[0].asString).multiply(BigDecimal(r.int("multiple", 1)))
        CaipuState.add(t[1].asInt, amount)
        CaipuState.nextTime[i] = System.currentTimeMillis() + t[2].asLong * 1000
        ok(mapOf("is_coin" to t[1].asInt, "amount" to amount.toPlainString(), "coin_balance" to CaipuState.coins,
            "balance" to money(CaipuState.balance), "count_down" to t[2].asInt))
    },
    "/task/getBrowseCoin" to { r ->
        check(CaipuState.browseWaiting > 0) { "没有待领取的浏览奖励" }
        val amount = BigDecimal(20 * r.int("multiple", 1))
        CaipuState.browseWaiting--
        CaipuState.add(1, amount)
        ok(mapOf("is_coin" to 1, "amount" to amount.toPlainString(), "coin_balance" to CaipuState.coins, "balance" to money(CaipuState.balance),
            "enter" to 0, "wait_count" to CaipuState.browseWaiting, "get_amount" to "20"))
    },
    "/task/openBox" to { r ->
        val i = r.int("id", 0) - 1
        val b = arr("boxes")[i].asJsonArray
        check(!CaipuState.boxOpened[i] && CaipuState.taken >= b[0].asInt) { "宝箱还不能开启" }
        CaipuState.boxOpened[i] = true
        CaipuState.add(b[2].asInt, BigDecimal(b[1].asString), task = false)
        taskCenter()
    },
)
