/*
 * Fetches one page of remote transaction records for a set of addresses and a coin, starting from
 * the given page id, through the ApiRepository singleton.
 */
package app.transaction2;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.SearchRecordListV2;

import io.reactivex.Observable;

import java.util.List;

public class TransactionQueryService {

    /**
     * The page size goes to the API as a string, so every query asks for ten records.
     */
    private String pageSize = "10";

    public Observable<DataResponse<List<SearchRecordListV2>>> queryRecords(List<String> addressList, String coinId, String pageId) {
        return ApiRepository.getInstance().getSearchRecords(addressList, coinId, pageId, pageSize);
    }
}
