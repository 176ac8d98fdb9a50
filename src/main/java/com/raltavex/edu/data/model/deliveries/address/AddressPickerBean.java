package com.raltavex.edu.data.model.deliveries.address;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of assets/province.json, filled by Gson: its name and its cities, each city with
 * its name and area names. The province name is what the first picker column shows.
 */
public class AddressPickerBean implements IPickerViewData {

    @SerializedName("name")
    private String name;

    @SerializedName(value = "city", alternate = {"cityList"})
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    /**
     * Never null: a province without cities gives an empty list.
     */
    public List<CityBean> getCityList() {
        return cityList == null ? new ArrayList<>() : cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        @SerializedName("name")
        private String name;

        @SerializedName("area")
        private List<String> area;

        public String getName() {
            return name;
        }

        /**
         * Never null: a city without areas gives an empty list.
         */
        public List<String> getArea() {
            return area == null ? new ArrayList<>() : area;
        }
    }
}
