package com.calvenix.common_library.custom;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.common_library.R;

/**
 * 功能描述:列表加载失败时显示的错误布局，点击"重新加载"回调调用方
 */
public class ErrorView {
    private static final ErrorView instance = new ErrorView();

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    public static ErrorView getInstance() {
        return instance;
    }

    /**
     * Inflates a new error layout each call, with the list as parent but not attached, so it can
     * be handed to the adapter's setEmptyView.
     */
    public View getErrorView(RecyclerView recyclerView, final OnReloadClickListener onReloadClickListener) {
        View errorView = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.common_layout_error_view, recyclerView, false);
        errorView.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return errorView;
    }
}
