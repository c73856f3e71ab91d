// Stand-in for the IDE platform's API.
package com.intellij.openapi.components

object ServiceManager {
    private val implementations = HashMap<Class<*>, Class<*>>()
    private val instances = HashMap<Class<*>, Any>()

    fun registerService(serviceInterface: Class<*>, implementation: Class<*>) {
        implementations[serviceInterface] = implementation
    }

    /**
     * An unregistered class throws NoSuchElementException here, while the platform's lookup gives
     * null.
     */
    fun <T> getService(serviceClass: Class<T>): T =
            serviceClass.cast(instances.getOrPut(serviceClass) { implementations.getValue(serviceClass).getDeclaredConstructor().newInstance() })
}
