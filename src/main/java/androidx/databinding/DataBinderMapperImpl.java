package androidx.databinding;

/**
 * DataBindingUtil creates this class by name, so the app supplies it. It hands every layout to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garvavel.elearning.DataBinderMapperImpl());
    }
}
