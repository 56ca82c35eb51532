/*
 * Driver registration screen on FrmCadPadrao, wired to MotoristaFacade. It uses the name as each
 * record's description and copies a Motorista into the Nome and RG fields and back.
 */
package gui;

import javax.swing.JTextField;

import model.facade.MotoristaFacade;
import model.pojo.Motorista;

public class FrmCadMotorista extends FrmCadPadrao<Motorista> {

	private static final long serialVersionUID = 1L;

	private JTextField tfNome = null;
	private JTextField tfRg = null;

	public FrmCadMotorista(Gravity gravity) {
		super(gravity, Motorista::new, MotoristaFacade::listAll, MotoristaFacade::create, MotoristaFacade::update,
				MotoristaFacade::delete);
		initialize("Cadastro de Motoristas");
	}

	@Override
	protected String descrever(Motorista motorista) {
		return motorista.getNome();
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Nome:", getTfNome());
		adicionarCampo("RG:", getTfRg());
	}

	@Override
	protected void mostrar(Motorista motorista) {
		// The fields are used directly, so adicionarCampos must have run first.
		tfNome.setText(motorista.getNome());
		tfRg.setText(motorista.getRg());
	}

	@Override
	protected void preencher(Motorista motorista) {
		motorista.setNome(tfNome.getText());
		// Only the RG is trimmed before it is stored; the name keeps any surrounding spaces as
		// typed.
		motorista.setRg(tfRg.getText().trim());
	}

	private JTextField getTfNome() {
		if (tfNome == null) {
			tfNome = new JTextField();
		}
		return tfNome;
	}

	private JTextField getTfRg() {
		if (tfRg == null) {
			tfRg = new JTextField();
		}
		return tfRg;
	}
}
