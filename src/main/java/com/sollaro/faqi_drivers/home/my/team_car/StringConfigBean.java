/*
 * Holds a list of code and name entries usable as picker options; CarListActivity listens for this
 * type on RxBus and refreshes its list whenever one is posted.
 */
package com.sollaro.faqi_drivers.home.my.team_car;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class StringConfigBean implements Serializable {
    public List<ArrayListBean> ArrayList;

    public static class ArrayListBean implements IPickerViewData {
        public String code;
        public int id;
        public String codetype;
        public String name;
        public String remark;

        @Override
        public String getPickerViewText() {
            // The picker shows each entry by its name.
            return name;
        }
    }
}
