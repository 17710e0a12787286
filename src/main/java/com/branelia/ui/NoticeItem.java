package com.branelia.ui;

import android.view.View;

interface NoticeItem {
    
    void execute();
    
    void bindView(View view);

}
