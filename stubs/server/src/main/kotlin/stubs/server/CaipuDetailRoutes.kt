package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Recipes module, the recipe page's browse reward: the rule (reading time, amount, day's limit)
 * from data/caipu_detail.json, and the reward, counted per user and day in [BrowseRewards] and
 * refused past the day's limit; a reward adds to the user's coins or balance ([CaipuState]).
 */
private val rule: JsonObject by lazy { StubServer.data("caipu_detail.json").asJsonObject.getAsJsonObject("browseRule") }
private fun rule(name: String) = rule[name].asInt

object BrowseRewards {
    /** Rewards received, by user and day. */
    val receipts = HashMap<String, Int>()

    fun key(r: Request) = "${r.str("user_id", "0")}/${LocalDate.now()}"
    fun today(r: Request) = receipts[key(r)] ?: 0
}

/** The rule as the user [r] sees it today: has_next while the day's rewards are not all received. */
private fun ruleView(r: Request) = mapOf("code" to 200, "msg" to "ok", "data" to mapOf("busData" to mapOf(
    "amount" to rule("amount"), "browse_time" to rule("browse_time"), "is_coin" to rule("is_coin"),
    "day_limit_count" to rule("day_limit_count"), "today_count" to BrowseRewards.today(r),
    "has_next" to (BrowseRewards.today(r) < rule("day_limit_count")))))

val caipuDetailRoutes = mapOf<String, Handler>(
    "/task/getCookBookBrowseRule" to { r -> ruleView(r) },
    "/task/cookBookBrowseReward" to { r ->
        check(BrowseRewards.today(r) < rule("day_limit_count")) { "今日浏览奖励已领完" }
        BrowseRewards.receipts[BrowseRewards.key(r)] = BrowseRewards.today(r) + 1
        CaipuState.add(rule("is_coin"), BigDecimal(rule("amount")), task = false)
        ruleView(r)
    },
)
