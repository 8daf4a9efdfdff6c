// Stand-in for the map SDK's OnGetSuggestionResultListener (baidu mapapi search): place suggestions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
