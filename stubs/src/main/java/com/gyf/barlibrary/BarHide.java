// Stand-in for the status-bar library's BarHide (gyf barlibrary): which system bar to hide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_NAVIGATION_BAR
}
