/* The calendar module's backends: today's sign fortunes and the almanac of a date, computed from data files. */
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlin.random.Random

private val astro by lazy { StubServer.data("calendar_astro.json").asJsonObject }
private val almanac by lazy { StubServer.data("calendar_almanac.json").asJsonObject }

/** Every sign's fortunes for today: scores, colour, number and matching sign drawn per date and sign. */
private fun dayAstro(r: Request): Any {
    if (r.str("key") != "dayastro") return mapOf("code" to 1, "msg" to "unknown key ${r.str("key")}")
    val signs = astro["signs"].asJsonArray.map { it.asString }
    val colors = astro["colors"].asJsonArray.map { it.asString }
    val day = LocalDate.now().toEpochDay()
    val data = signs.mapIndexed { i, sign ->
        val rnd = Random(day * 12 + i)
        val scores = List(5) { 50 + rnd.nextInt(10) * 5 }
        val tier = astro["texts"].asJsonArray[if (scores[0] >= 80) 2 else if (scores[0] >= 65) 1 else 0].asJsonArray
        val best = (1..3).maxByOrNull { scores[it] }!! - 1
        val text = tier[rnd.nextInt(tier.size())].asString + astro["aspects"].asJsonArray[best].asString
        val fortune = listOf("综合指数", "爱情指数", "工作指数", "财运指数", "健康指数").zip(scores.map { "$it" }) +
            listOf("幸运颜色" to colors[rnd.nextInt(colors.size)], "幸运数字" to "${1 + rnd.nextInt(9)}",
                "速配星座" to signs[(i + 1 + rnd.nextInt(11)) % 12], "今日概述" to text)
        mapOf("astro" to sign, "fortune" to fortune.map { mapOf("name" to it.first, "content" to it.second) })
    }
    return mapOf("code" to 0, "data" to data)
}

/** The almanac of `date` (yyyy-MM-dd): stem-branch of year, month and day, its na yin, clash and the day officer's dos and don'ts. */
private fun laohuangli(r: Request): Any {
    val date = try {
        LocalDate.parse(r.str("date"))
    } catch (e: DateTimeParseException) {
        return mapOf("reason" to "日期格式错误", "error_code" to 206401)
    }
    val gan = almanac["gan"].asString
    val zhi = almanac["zhi"].asString
    val animals = almanac["animals"].asString
    // solar months start at the jie terms: 寅 month about Feb 4, 丑 month about Jan 6
    val afterJie = date.dayOfMonth >= almanac["jie"].asJsonArray[date.monthValue - 1].asInt
    val m = ((if (afterJie) date.monthValue - 2 else date.monthValue - 3) + 24) % 12
    val year = if (date.monthValue < 2 || date.monthValue == 2 && !afterJie) date.year - 1 else date.year
    val ys = Math.floorMod(year - 4, 10)
    val yb = Math.floorMod(year - 4, 12)
    val ms = (ys % 5 * 2 + 2 + m) % 10
    val mb = (2 + m) % 12
    // 2000-01-01 was a 戊午 day (54th of the sixty)
    val d = Math.floorMod(54 + date.toEpochDay() - LocalDate.of(2000, 1, 1).toEpochDay(), 60L).toInt()
    val ds = d % 10
    val db = d % 12
    val officer = almanac["officers"].asJsonArray[(db - mb + 12) % 12].asJsonArray
    val result = mapOf(
        "yangli" to date.toString(),
        "yinli" to "${gan[ys]}${zhi[yb]}(${animals[yb]})年 ${gan[ms]}${zhi[mb]}月 ${gan[ds]}${zhi[db]}日",
        "wuxing" to almanac["nayin"].asJsonArray[d / 2].asString,
        "chongsha" to "冲${animals[(db + 6) % 12]}(${gan[(ds + 4) % 10]}${zhi[(db + 6) % 12]})煞${"南东北西"[db % 4]}",
        "yi" to officer[0].asString,
        "ji" to officer[1].asString
    )
    return mapOf("reason" to "successed", "result" to result, "error_code" to 0)
}

val calendarRoutes = mapOf<String, Handler>(
    "/api/getdata/key" to ::dayAstro,
    "/laohuangli/d" to ::laohuangli
)
