/*
 * Creates view models by reflectively instantiating the requested class; every overload leads to
 * the single-argument create, so extras and everything in the key except its javaClass are
 * ignored.
 */
package unnamed;

public class DefaultViewModelFactory implements ViewModelFactory {
    public static DefaultViewModelFactory instance;

    @Override
    public ViewModel create(Class modelClass) {
        return ReflectionHelper.newInstance(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    @Override
    public final ViewModel create(ModelKey key, CreationExtras extras) {
        Class modelClass = key.javaClass;
        return create(modelClass, extras);
    }
}
