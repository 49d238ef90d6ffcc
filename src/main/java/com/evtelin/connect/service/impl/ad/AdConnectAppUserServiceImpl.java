package com.evtelin.connect.service.impl.ad;

import com.evtelin.connect.service.impl.wz.WzConnectAppUserServiceImpl;

/**
 * AD 服务的用户账户: 账户接口只在 WZ 服务, 同 WZ 实现
 */
public class AdConnectAppUserServiceImpl extends WzConnectAppUserServiceImpl {
}
