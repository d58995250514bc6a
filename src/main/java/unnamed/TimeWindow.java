package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeWindow {

    public final ReadinessCheck checker;

    public TimeWindow(DeviceReadinessCheck checker)  {
        this.checker = checker;
    }

    public boolean isReady() {
        return checker.isReady();
    }

    public boolean isAfterLaunch() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            Date date = dateFormat.parse("10/02/2023 15:00");

            long timeInMillis = (date == null ? new Date() : date).getTime();

            return System.currentTimeMillis() > timeInMillis;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
