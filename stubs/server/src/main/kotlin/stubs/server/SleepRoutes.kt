package stubs.server

import com.google.gson.JsonObject

/** Sleep module (module_sleep): audio by category (rel), articles by gate, pictures by group. */
private fun items(file: String): List<JsonObject> = StubServer.data(file).asJsonArray.map { it.asJsonObject }

private fun JsonObject.s(name: String): String = get(name)?.asString ?: ""

/** One page of [all] by the request's limit and page, in the backend's list shape. */
private fun page(all: List<JsonObject>, r: Request): Map<String, Any> {
    val limit = r.int("limit", all.size.coerceAtLeast(1)).coerceAtLeast(1)
    val page = r.int("page", 1).coerceAtLeast(1)
    val slice = all.drop((page - 1) * limit).take(limit)
    return mapOf("page" to "$page", "count" to "${slice.size}", "items" to slice, "total" to "${all.size}",
        "issucc" to "1", "msg" to "ok", "code" to "200")
}

val sleepRoutes = mapOf<String, Handler>(
    "/app/story.get_story" to { r ->
        page(items("sleep_music.json").filter { it.s("rel") == r.str("rel") && it.s("title").contains(r.str("title")) }, r)
    },
    "/app/get_helpword" to { r -> page(items("sleep_articles.json").filter { it.s("gate") == r.str("gate") }, r) },
    // order 2: most downloaded first; else as published
    "/app/pub.resource.getlist" to { r ->
        val group = items("sleep_pics.json").filter { it.s("group_id") == r.str("group_id") }
        page(if (r.str("order") == "2") group.sortedByDescending { it.s("downnum").toInt() } else group, r)
    },
)
