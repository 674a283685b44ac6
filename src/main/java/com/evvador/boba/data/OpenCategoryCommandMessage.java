/*
 * Command message whose generic payload type is CategoryData; the constructor only calls super.
 */
package com.evvador.boba.data;

import com.evvador.boba.model.BaseCommandMessage;

public class OpenCategoryCommandMessage extends BaseCommandMessage<CategoryData> {
    public OpenCategoryCommandMessage() {
        super();
    }
}
