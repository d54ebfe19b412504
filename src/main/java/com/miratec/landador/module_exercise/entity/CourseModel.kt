/*
 * Holds the course items as an ordered, mutable ArrayList. Each override below only calls the
 * matching ArrayList method, so it behaves exactly like a plain list.
 */
package com.miratec.landador.module_exercise.entity

class CourseModel : ArrayList<CourseModelItem>(){
    override fun contains(element: CourseModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: CourseModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CourseModelItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item that is equal to the argument, comparing all three data-class
     * fields.
     */
    override fun remove(element: CourseModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CourseModelItem {
        return super.removeAt(index)
    }
}
