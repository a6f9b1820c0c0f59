package com.calvenix.kindergarten.provider;

import android.content.Context;

import com.calvenix.common_library.inter.AppService;

public class AppProvider implements AppService{

    @Override
    public String getApplicationId() {
        return "com.calvenix.kindergarten";
    }

    @Override
    public void init(Context context) {

    }

}
