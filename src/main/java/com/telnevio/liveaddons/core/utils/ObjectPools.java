/*
 * Fixed-capacity object pools backed by an array used as a stack. release pushes an instance if
 * there is room, and acquire pops the most recently released one, or returns null when the pool is
 * empty. SimplePool does no locking; SynchronizedPool wraps both calls in one lock.
 */
package com.telnevio.liveaddons.core.utils;

public class ObjectPools {

    /**
     * Interface for managing a pool of objects.
     */
    public interface Pool<T> {
        T acquire();
        boolean release(T instance);
    }
    /**
     * Simple (non-synchronized) pool of objects.
     */
    public static class SimplePool<T> implements Pool<T> {

        private final Object[] elements;
        private int size;

        /**
         * Creates a new instance.
         */
        public SimplePool(int maxPoolSize) {
            // A pool of size 0 could never hold anything, so it is rejected at construction.
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.elements = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                Object instance = elements[lastPooledIndex];
                // Clearing the slot drops the pool's reference to the object it hands out.
                elements[lastPooledIndex] = null;
                size--;
                return (T) instance;
            }
            return null;
        }

        @Override
        public boolean release(T instance) {
            // Compares identity over the filled slots; releasing the same instance twice throws,
            // so two acquirers can never get one object.
            if(contains(instance)){
                throw new IllegalStateException("Already in the pool!");
            }
            if (size < elements.length) {
                elements[size] = instance;
                size++;
                return true;
            }
            // false means the pool is full and did not keep the instance.
            return false;
        }

        private boolean contains(T instance){
            for(int i=0;i<size; i++){
                if(elements[i] == instance){
                    return true;
                }
            }

            return false;
        }
    }
    /**
     * Synchronized pool of objects.
     */
    public static class SynchronizedPool<T> extends SimplePool<T> {

        /**
         * A private lock object, so outside code that synchronizes on the pool cannot block
         * acquire or release.
         */
        private final Object lock = new Object();

        /**
         * Creates a new instance.
         */
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T element) {
            synchronized (lock) {
                return super.release(element);
            }
        }
    }

    private ObjectPools() { /* do nothing */ }
}
