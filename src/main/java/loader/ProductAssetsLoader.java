/*
 * Fetches the asset list for the reader's app id with one GET request on the calling thread, then
 * posts the outcome to reader.handler. A WarningException gives warn with its status, any other
 * RuntimeException gives error with SERVICE_ERROR_STATUS, and success gives ok.
 */
package loader;

import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.dto.request.ProductAssetFindRequestDto;
import com.evtelin.connect.enums.ConnectApiEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.util.ConnectHttpUtil;
import com.evtelin.connect.vo.response.ProductAssetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品素材
 */
public class ProductAssetsLoader {

    public static void load(ReadData reader, Callback<List<ProductAssetResponse>> callback) {
        List<ProductAssetResponse> result;
        try {
            ProductAssetFindRequestDto dto = new ProductAssetFindRequestDto();
            dto.setProductId(reader.getProductParam().getAppId());
            result = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.AD_FIND_PRODUCT_ASSET_API, dto, ProductAssetResponse.class);
        } catch (WarningException e) {
            reader.handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            reader.handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // A null response becomes a new empty list, so ok never receives null.
        reader.handler.post(() -> callback.ok(result == null ? new ArrayList<>() : result));
    }
}
