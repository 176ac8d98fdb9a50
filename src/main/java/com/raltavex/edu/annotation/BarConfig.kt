/*
 * Class annotation kept at runtime and carrying a title, so the title can be read through
 * reflection on an annotated class.
 */
package com.raltavex.edu.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)//只能注解类
annotation class BarConfig(val title: String)
