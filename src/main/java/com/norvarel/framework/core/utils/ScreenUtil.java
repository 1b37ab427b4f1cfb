/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 1.5 gives 15.
 */
package com.norvarel.framework.core.utils;

import com.norvarel.framework.core.common.App;

public class ScreenUtil {

    public static int dp2px(float dp) {
        float density = App.get().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
