package com.miratec.landador.util

import kotlin.reflect.KClass

private const val TAG = "KReflectUtil"


fun getGenericSuperclassParameterType(
    clazz: KClass<*>,
    paramIndex: Int = 0
): KClass<*> {
    return clazz.supertypes[paramIndex]
        .arguments[0]
        .type!!
        .classifier as KClass<*>
}
