package unnamed;

/** Stand-in: Koin's KoinApplicationAlreadyStartedException under the name AlchemyApplication uses. */
public class AlreadyStartedException extends RuntimeException {
    public AlreadyStartedException(String message) {
        super(message);
    }
}
