/*
 * Callback a host activity implements to receive integer action codes.
 */
package com.melbelia.veterantravel.ui.home;

/**
 * 与activity交互的接口
 */
public interface OnFragmentListener {
    void onFragmentAction(int action);
}
