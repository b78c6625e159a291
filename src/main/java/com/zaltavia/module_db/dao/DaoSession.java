/*
 * Holds one UserDao and one CollectionDao that share a database and this session's identity
 * scopes. GreenDaoManager keeps a single session for the app.
 */
package com.zaltavia.module_db.dao;

import com.zaltavia.module_db.entity.Collection;
import com.zaltavia.module_db.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one session (as greenDAO generates it). */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig userDaoConfig;
    private final DaoConfig collectionDaoConfig;
    private final UserDao userDao;
    private final CollectionDao collectionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that this session's identity scope is its own and not shared with other
        // sessions made from the same master.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        collectionDao = new CollectionDao(collectionDaoConfig, this);
        // Registering by entity class lets the base session route generic calls such as
        // insert(entity) to the right DAO.
        registerDao(User.class, userDao);
        registerDao(Collection.class, collectionDao);
    }

    /** Forgets the entities this session has loaded. */
    public void clear() {
        // GreenDaoManager.saveUser calls this after a bulk delete that leaves cached entities in
        // place, so later loads read from the database again.
        userDaoConfig.clearIdentityScope();
        collectionDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }
}
