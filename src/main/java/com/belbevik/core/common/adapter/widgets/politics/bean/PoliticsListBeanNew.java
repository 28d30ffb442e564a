package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * An inquiry: its title, the department asked and its state.
 */
public class PoliticsListBeanNew extends CommonNewsBean {
    private String department;
    private String status;

    public String getDepartment() {
        return department;
    }

    public String getStatus() {
        return status;
    }
}
