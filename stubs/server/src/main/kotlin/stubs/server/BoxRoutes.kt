/* The stub server's toolbox endpoints (module_box's BoxApiService). */
package stubs.server

import com.github.houbb.opencc4j.util.ZhConverterUtil
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import java.util.Locale

private val areaCodes by lazy { StubServer.data("box_areacodes.json").asJsonArray.map { it.asJsonObject } }
private val postcodes by lazy { StubServer.data("box_postcodes.json").asJsonArray.map { e -> e.asJsonArray.map { it.asString } } }

private fun places(rows: List<List<String>>) =
    mapOf("result" to rows.map { mapOf("province" to it[0], "city" to it[1], "town" to it[2], "zipcode" to it[3]) })

/** Ideal weight (kg), BMI and its level for a height in cm and a weight in kg. */
fun standardWeight(sex: String, height: Double, weight: Double): Map<String, String> {
    val ideal = if (sex == "男") (height - 80) * 0.7 else (height - 70) * 0.6
    val bmi = weight / (height / 100 * height / 100)
    val level = when {
        bmi < 18.5 -> "偏瘦"
        bmi < 24 -> "正常"
        bmi < 28 -> "偏胖"
        else -> "肥胖"
    }
    return mapOf("idealweight" to String.format(Locale.ROOT, "%.1f", ideal), "bmi" to String.format(Locale.ROOT, "%.1f", bmi), "level" to level)
}

/** [text] converted by [type]: 2s to simplified, 2t to traditional, 2p to pinyin. */
fun convert(type: String, text: String): String = when (type) {
    "2t" -> ZhConverterUtil.toTraditional(text)
    "2p" -> {
        val format = HanyuPinyinOutputFormat().apply { toneType = HanyuPinyinToneType.WITHOUT_TONE }
        text.map { c -> PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString() }.joinToString(" ")
    }
    else -> ZhConverterUtil.toSimple(text)
}

val boxRoutes = mapOf<String, Handler>(
    "/box/areacode/cities" to { _ ->
        mapOf("result" to areaCodes.map { mapOf("id" to it["id"].asString, "name" to it["name"].asString) })
    },
    "/box/areacode/details" to { req ->
        val city = areaCodes.firstOrNull { it["id"].asString == req.str("id") }
        mapOf("result" to (city?.getAsJsonArray("codes")?.map { c ->
            mapOf("id" to req.str("id"), "name" to c.asJsonArray[0].asString, "code" to c.asJsonArray[1].asString)
        } ?: emptyList()))
    },
    "/box/postcode/query" to { req ->
        val postcode = req.str("postcode")
        val address = req.str("address")
        places(if (postcode.isNotEmpty()) postcodes.filter { it[3] == postcode }
        else postcodes.filter { p -> address.isNotEmpty() && (address.contains(p[2]) || (p[0] + p[1] + p[2]).contains(address)) })
    },
    "/box/weight/standard" to { req ->
        mapOf("result" to standardWeight(req.str("sex"), req.str("height").toDouble(), req.str("weight").toDouble()))
    },
    "/box/text/convert" to { req -> mapOf("result" to mapOf("rcontent" to convert(req.str("type"), req.str("text")))) },
)
