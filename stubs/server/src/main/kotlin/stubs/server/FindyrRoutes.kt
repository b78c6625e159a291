package stubs.server

import java.math.BigDecimal

// Earning tasks (module_findyr): one user's balance, the new-user steps (completed ones kept in
// memory, each adding its price to the balance) and the crowdsourced (CPA) task list.
private val findyrUser = StubServer.data("findyr_user.json").asJsonObject
private val findyrSteps = StubServer.data("findyr_steps.json").asJsonArray.map { it.asJsonObject }
private val findyrCpa = StubServer.data("findyr_cpa.json").asJsonArray.toList()
private val doneSteps = HashSet<Int>()
private var balance = BigDecimal(findyrUser["balance"].asString)

private fun resp(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

val findyrRoutes = mapOf<String, Handler>(
    "/indexV3" to { _ ->
        val user = findyrUser.deepCopy().apply { addProperty("balance", balance.toPlainString()) }
        resp(200, "success", mapOf("busData" to user))
    },
    "/makeMoneyNewUserTask/View" to { _ ->
        val steps = findyrSteps.map { s ->
            s.deepCopy().apply { addProperty("status", if (s["step_id"].asInt in doneSteps) 1 else 0) }
        }
        resp(200, "success", mapOf("busData" to mapOf("steps" to steps)))
    },
    "/makeMoneyNewUserTask/completeStep" to { r ->
        val id = r.int("step_id", 0)
        val step = findyrSteps.firstOrNull { it["step_id"].asInt == id }
        when {
            step == null -> resp(404, "任务不存在", null)
            !doneSteps.add(id) -> resp(400, "该任务已完成", null)
            else -> {
                balance += BigDecimal(step["price"].asString)
                resp(200, "奖励已到账", null)
            }
        }
    },
    // getAllData=1 gives every task, otherwise pages of 10 by page (from 1)
    "/v2/cpa-advert-list/index" to { r ->
        val page = r.int("page", 1).coerceAtLeast(1)
        val list = if (r.str("getAllData") == "1") findyrCpa else findyrCpa.drop((page - 1) * 10).take(10)
        resp(200, "success", list)
    },
)
