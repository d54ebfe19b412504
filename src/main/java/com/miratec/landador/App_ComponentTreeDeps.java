/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.miratec.landador;

public final class App_ComponentTreeDeps {
}
