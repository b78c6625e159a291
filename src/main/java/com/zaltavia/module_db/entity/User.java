package com.zaltavia.module_db.entity;

import com.zaltavia.module_db.dao.CollectionDao;
import com.zaltavia.module_db.dao.DaoSession;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/** A user of the app and the recipes they saved. */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String user_id;
    @ToMany(referencedJoinProperty = "userId")
    private List<Collection> collectionList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public User() {
    }

    public User(Long id, String user_id) {
        this.id = id;
        this.user_id = user_id;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Collection> getCollectionList() {
        if (collectionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Collection> list = daoSession.getCollectionDao()._queryUser_CollectionList(id);
            synchronized (this) {
                if (collectionList == null) {
                    collectionList = list;
                }
            }
        }
        return collectionList;
    }

    public void setCollectionList(List<Collection> collectionList) {
        this.collectionList = collectionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCollectionList() {
        collectionList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
