package androidx.databinding;

/**
 * The app's merged mapper, in the shape the data-binding compiler generates (no annotation processing in this
 * build). DataBindingUtil instantiates it in its static initialiser; each module with data-binding layouts adds its
 * own mapper here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new ru.landedex.sossdk.DataBinderMapperImpl());
    }
}
