package com.zaltavia.module_db

import android.content.Context
import com.zaltavia.module_db.dao.CollectionDao
import com.zaltavia.module_db.dao.DaoMaster
import com.zaltavia.module_db.dao.DaoSession
import com.zaltavia.module_db.dao.UserDao
import com.zaltavia.module_db.entity.User

/** The app's local database ("app.db"): users and the recipes they saved. */
class GreenDaoManager private constructor(context: Context) {
    private val session: DaoSession = DaoMaster(DaoMaster.DevOpenHelper(context, "app.db").writableDb).newSession()

    /** The users stored under [userId]. */
    fun queryUsers(userId: String): List<User> =
        session.userDao.queryBuilder().where(UserDao.Properties.User_id.eq(userId)).list()

    /** Stores [user] and makes its collection list the saved one (replacing what was saved before). */
    fun saveUser(user: User) = session.runInTx {
        session.userDao.insertOrReplace(user)
        val list = user.collectionList
        session.collectionDao.queryBuilder().where(CollectionDao.Properties.UserId.eq(user.id)).buildDelete()
            .executeDeleteWithoutDetachingEntities()
        session.clear()
        list.forEach { it.id = null; it.userId = user.id }
        session.collectionDao.insertInTx(list)
    }

    companion object {
        @Volatile
        private var instance: GreenDaoManager? = null

        @JvmStatic
        fun getInstance(context: Context): GreenDaoManager =
            instance ?: synchronized(this) { instance ?: GreenDaoManager(context.applicationContext).also { instance = it } }
    }
}
