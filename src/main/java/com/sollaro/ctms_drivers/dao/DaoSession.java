/*
 * Holds the greenDAO session for the receiver table. The constructor clones the shared
 * ReceiverDaoDao config and gives the copy its own identity scope of the requested type. It then
 * builds the DAO on that copy and registers it for ReceiverDao entities. clear() empties only that
 * identity cache, and getReceiverDaoDao returns the one DAO instance.
 */
package com.sollaro.ctms_drivers.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 功能：greenDao的数据库操作对象
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig receiverDaoDaoConfig;

    private final ReceiverDaoDao receiverDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        receiverDaoDaoConfig = daoConfigMap.get(ReceiverDaoDao.class).clone();
        receiverDaoDaoConfig.initIdentityScope(type);

        receiverDaoDao = new ReceiverDaoDao(receiverDaoDaoConfig, this);

        registerDao(ReceiverDao.class, receiverDaoDao);
    }

    public void clear() {
        receiverDaoDaoConfig.clearIdentityScope();
    }

    public ReceiverDaoDao getReceiverDaoDao() {
        return receiverDaoDao;
    }

}
