/*
 * Loads province, city and area names from the bundled province.json asset, parses them with Gson
 * and flattens them into three index-aligned lists wrapped in an AddressPickerResultBean. show()
 * takes that result, opens a three-level linked options picker inside the given activity, and
 * passes the chosen names to a SelectCallBack. The lists must keep the shape parse builds: entry i
 * of the second list holds the city names of province i, and entry [i][c] of the third list holds
 * the area names of city c in that province. show() reads the picker's selected indexes straight
 * into those lists.
 */
package com.raltavex.edu.data.model.deliveries.address;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltavex.edu.ui.address.edit.GetJsonDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressJsonDataCover {
    /**
     * Receives the chosen province, city and area names plus their plain concatenation; a name is
     * an empty string when its level has no entries.
     */
    public interface SelectCallBack {
        void result(String pName, String cName, String aName, String pickAddressInfo);
    }

    /**
     * Walks each parsed province and each of its cities, copying city names into one list per
     * province and area names into one list per city, so the three returned levels share the same
     * indexing.
     */
    public static AddressPickerResultBean parse(Context ctx) {
        String json = new GetJsonDataUtil().getJson(ctx, "province.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<AddressPickerBean>>() {
        }.getType();
        ArrayList<AddressPickerBean> jsonBean = gson.fromJson(json, listType);
        ArrayList<AddressPickerBean> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        //添加省份数据
        options1Items = jsonBean;
        // Example: a province with two cities that have three areas and one area adds [c0, c1] to
        // options2Items and [[a0, a1, a2], [a3]] to options3Items, both at the province's index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<ArrayList<String>>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city gets its own new list, so later changes to one city's area list do not
                // touch the parsed bean.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        return new AddressPickerResultBean(options1Items, options2Items, options3Items);
    }

    /**
     * Each listener call re-reads the three lists captured here, so they must stay index-aligned
     * with what the picker displays.
     */
    public static void show(Activity activity, AddressPickerResultBean t, SelectCallBack resultCallBack) {
        List<AddressPickerBean> options1Items = t.getOptions1Items();
        ArrayList<ArrayList<String>> options2Items = t.getOptions2Items();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = t.getOptions3Items();

        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Empty defaults mean a level with no entries adds nothing to the joined address.
                String pName = "", cName = "", aName = "", pickAddressInfo = "";
                if (options1Items.size() > 0) {
                    pName = options1Items.get(options1).getPickerViewText();
                }
                // The city is read only when the chosen province has at least one city, which
                // avoids indexing into an empty list.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    cName = options2Items.get(options1).get(option2);
                }
                // The area is read only when the chosen city has areas; for a city with an empty
                // area list, aName stays "".
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    aName = options3Items.get(options1).get(option2).get(options3);
                }
                // Names are joined with no separator, so "A", "B" and "C" give "ABC".
                pickAddressInfo = pName + cName + aName;

                resultCallBack.result(pName, cName, aName, pickAddressInfo);
            }
        };

        // Using the activity's content view as the decor view makes the picker draw inside that
        // activity's window.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, optionsSelectListener)
                .setTitleText("地区")
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // Passing all three lists makes the levels linked, so the city and area columns follow the
        // selected province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
}
