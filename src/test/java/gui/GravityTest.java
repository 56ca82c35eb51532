/*
 * Drives the whole program through its Swing windows using the AmbienteTeste helpers. The first
 * test starts from main on a fresh database and passes the activation window. It then checks that
 * login rejects a wrong password and keeps the window open, and that the right password opens the
 * main window. The second test saves settings in the configuration window. It then checks that
 * they reach the stored Configuracao and reappear when the window is opened again.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import model.pojo.Configuracao;

import org.junit.jupiter.api.Test;

class GravityTest {

	@Test
	void inicioPassaPelaValidacaoELoginRecusaSenhaErrada() throws Exception {
		novoBanco();
		Gravity.main(new String[0]);
		FrmValidacao frmValidacao = esperarJanela(FrmValidacao.class);
		JTextField tfCodigo = campo(frmValidacao, "tfCodigoAtivacao");
		// The activation code must be a positive number; parseLong throws on non-numeric text,
		// which also fails the test.
		assertTrue(Long.parseLong(tfCodigo.getText()) > 0);
		clicar(frmValidacao.getBtContinuar());

		FrmLogin frmLogin = esperarJanela(FrmLogin.class);
		noEdt(() -> {
			procurar(frmLogin, JTextField.class, "tfLogin").setText("admin");
			procurar(frmLogin, JTextField.class, "pfSenha").setText("errada");
		});
		clicar(frmLogin.getBtEntrar());
		// fecharMensagem returns the dialog text and dismisses it, so the login window can be
		// tried again.
		assertEquals("Usuário ou senha inválidos!", fecharMensagem());
		assertTrue(frmLogin.isShowing());

		noEdt(() -> procurar(frmLogin, JTextField.class, "pfSenha").setText("admin"));
		clicar(frmLogin.getBtEntrar());
		Gravity gravity = esperarJanela(Gravity.class);
		assertFalse(frmLogin.isShowing());
		assertEquals(6, gravity.getJMenuBar().getMenuCount());
		// A newly constructed Gravity still reports admin, so the logged-in user is not held only
		// by the window that was shown.
		assertEquals("admin", new Gravity().getUsuario().getLogin());
	}

	@Test
	void configuracoesSalvasSaoLidasDeNovo() throws Exception {
		Gravity gravity = iniciarPrograma();
		clicarMenu(gravity, "Configurações");
		FrmConfiguracoes frm = esperarJanela(FrmConfiguracoes.class);
		noEdt(() -> {
			// campo throws a checked exception, which the lambda cannot pass on, so it is wrapped
			// in RuntimeException.
			try {
				AmbienteTeste.<JTextField>campo(frm, "tfIpBalanca01").setText("127.0.0.2");
				AmbienteTeste.<JTextField>campo(frm, "tfPortaBalanca02").setText("4002");
				AmbienteTeste.<JCheckBox>campo(frm, "chkEndereco").setSelected(true);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		clicar(procurar(frm, javax.swing.JButton.class, "btSalvar"));
		assertEquals("Configurações salvas com sucesso!", fecharMensagem());
		clicar(procurar(frm, javax.swing.JButton.class, "btSair"));
		esperarFechar(frm);

		Configuracao configuracao = configuracao();
		assertEquals("127.0.0.2", configuracao.getIpBalanca01());
		assertEquals(4002, configuracao.getPortaBalanca02());
		// A selected chkEndereco is stored as 1, and the port text is stored as the number 4002.
		assertEquals(1, configuracao.getEndereco());

		// Reopening the window must load the saved values back into the fields, not defaults.
		clicarMenu(gravity, "Configurações");
		FrmConfiguracoes reaberta = esperarJanela(FrmConfiguracoes.class);
		assertEquals("127.0.0.2", AmbienteTeste.<JTextField>campo(reaberta, "tfIpBalanca01").getText());
		assertTrue(AmbienteTeste.<JCheckBox>campo(reaberta, "chkEndereco").isSelected());
	}
}
