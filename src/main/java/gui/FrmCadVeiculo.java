package gui;

public class FrmCadVeiculo extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadVeiculo(Gravity gravity) {
		super(gravity);
	}

}
