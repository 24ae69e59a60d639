// Stand-in for Android-PickerView 4.1.x wheelview (not served by the registry): only what the app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
