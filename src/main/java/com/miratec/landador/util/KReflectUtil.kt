/*
 * Reads a generic type argument from a class's first declared supertype; for example, A : B<C>()
 * gives C::class at index 0.
 */
package com.miratec.landador.util

import kotlin.reflect.KClass

private const val TAG = "KReflectUtil"


fun getGenericSuperclassParameterType(
    clazz: KClass<*>,
    paramIndex: Int = 0
): KClass<*> {
    return clazz.supertypes[0]
        .arguments[paramIndex]
        .type!!
        .classifier as KClass<*>
}
