/* Stand-in for the desmond city picker's listener (com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack): told the picked city. */
package com.desmond.citypicker.callback;

import com.desmond.citypicker.bean.BaseCity;

public interface IOnCityPickerCheckedCallBack {
    void onCityPickerChecked(BaseCity city);
}
