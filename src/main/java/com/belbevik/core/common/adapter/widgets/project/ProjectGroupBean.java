package com.belbevik.core.common.adapter.widgets.project;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A group of topics (items).
 */
public class ProjectGroupBean extends CommonNewsBean {
}
