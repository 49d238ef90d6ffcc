package com.evtelin.connect.service.impl.wz;

import com.evtelin.connect.service.impl.ad.AdConnectProductServiceImpl;

/**
 * WZ 服务的产品数据: 产品接口只在 AD 服务, 同 AD 实现
 */
public class WzConnectProductServiceImpl extends AdConnectProductServiceImpl {
}
