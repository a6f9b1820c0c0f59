/*
 * Only BaseBean's status and message are read from this answer.
 */
package com.calvenix.common_library.bean;

import com.calvenix.common_library.base.BaseBean;

public class UseInstructionBean extends BaseBean {
}
