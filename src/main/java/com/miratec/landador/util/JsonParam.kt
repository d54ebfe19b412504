/*
 * Holds one shared string constant used as a bundle key.
 */
package com.miratec.landador.util

object JsonParam {
    const val Link_Manage_Param_Node = "bundle_key_link_manage_param_node"
}
