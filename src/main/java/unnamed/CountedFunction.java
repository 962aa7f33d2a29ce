package unnamed;

public interface CountedFunction extends BaseFunction {
    int getCount();
}
