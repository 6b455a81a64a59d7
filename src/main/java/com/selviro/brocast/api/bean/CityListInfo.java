package com.selviro.brocast.api.bean;

import java.util.List;
import java.util.Map;

/**
 * Regions for the province/city picker: the provinces, and city_list mapping each province's
 * region_id to its cities.
 */
public class CityListInfo {
    private List<ProvinceListBean> province_list;
    /**
     * Keyed by a province's region_id as a string. Map.get gives null for a province with no
     * entry, so check before listing its cities.
     */
    private Map<String, List<CommonCityListKeyIonfo>> city_list;

    public List<ProvinceListBean> getProvince_list() {
        return province_list;
    }

    public Map<String, List<CommonCityListKeyIonfo>> getCity_list() {
        return city_list;
    }

    /**
     * One province; toString gives the name, which is what the picker shows.
     */
    public static class ProvinceListBean {
        /**
         * The key for looking up this province's cities in CityListInfo.city_list.
         */
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        @Override
        public String toString() {
            return region_name;
        }
    }
}
