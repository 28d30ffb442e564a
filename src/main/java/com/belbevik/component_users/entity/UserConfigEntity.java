/*
 * One row of the me tab. MyConfigAdapter reads its type for the layout and the binding, its title
 * and icon or image address for content, and its function list for the nested grid. Rows can be
 * built with the four-argument constructor or filled field by field.
 */
package com.belbevik.component_users.entity;

import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Arrays;
import java.util.List;

/**
 * A row of the me tab: its id decides what a tap opens, its type how it looks.
 */
public class UserConfigEntity implements MultiItemEntity {
    /**
     * The position of a type here is its item type number: header is 0 and banner is 6.
     */
    private static final List<String> TYPES = Arrays.asList("header", "login_header", "invite", "config", "divider", "list", "banner");
    private int id;
    private int icon;
    private String title;
    private String type;
    private String adUrl;
    private WidgetFunctionsList functionsList;

    /**
     * Leaves type null, so getItemType returns -1 until setType is called.
     */
    public UserConfigEntity() {
    }

    /**
     * The icon here is an int, which the adapter uses as an image resource.
     */
    public UserConfigEntity(int id, int icon, String title, String type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    @Override
    public int getItemType() {
        // A type not in TYPES, or a null type, gives -1, which matches none of the layouts
        // registered by MyConfigAdapter.
        return TYPES.indexOf(type);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public WidgetFunctionsList getFunctionsList() {
        return functionsList;
    }

    public void setFunctionsList(WidgetFunctionsList functionsList) {
        this.functionsList = functionsList;
    }
}
