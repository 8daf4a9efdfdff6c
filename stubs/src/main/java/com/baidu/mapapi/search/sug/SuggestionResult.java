// Stand-in for the map SDK's SuggestionResult (baidu mapapi search): the places that match a
// suggestion request.
package com.baidu.mapapi.search.sug;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        private final String key, district;

        SuggestionInfo(String key, String district) {
            this.key = key;
            this.district = district;
        }

        public String getKey() {
            return key;
        }

        public String getDistrict() {
            return district;
        }
    }
}
