package gui;

public class FrmCadMotorista extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadMotorista(Gravity gravity) {
		super(gravity);
	}

}
