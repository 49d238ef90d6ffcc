package com.evtelin.connect.vo.response;

/**
 * 素材 response
 */
public class ProductAssetResponse {
}
